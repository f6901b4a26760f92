/*
 * Checks the generated data-binding mapper's dependencies: exactly two, with the base adapters'
 * mapper first and the adapter library's mapper second.
 */
package com.melrivel.signname;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void chainsTheTwoLibraryMappers() {
        // The assertions check the order as well as the count.
        List<DataBinderMapper> mappers = new DataBinderMapperImpl().collectDependencies();
        assertEquals(2, mappers.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, mappers.get(0).getClass());
        assertEquals(com.chad.library.DataBinderMapperImpl.class, mappers.get(1).getClass());
    }
}
