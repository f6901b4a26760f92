// Stand-in for ButterKnife: bind finds the activity's <Class>_ViewBinding and runs it on the activity's views.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Runs <Class>_ViewBinding(target, decor view); a class without one has nothing to bind. */
    public static Unbinder bind(Activity target) {
        Class<?> type = target.getClass();
        try {
            Class<?> binding = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            return (Unbinder) binding.getConstructor(type, View.class)
                    .newInstance(target, target.getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            return new Unbinder() {
            };
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new RuntimeException("Unable to bind views for " + type.getName(), cause);
        }
    }
}
