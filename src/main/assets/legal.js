// The functions PrivacyActivity calls once a page has loaded: each fills the marked places.
function fill(name, value) {
    var places = document.getElementsByClassName(name);
    for (var i = 0; i < places.length; i++) places[i].textContent = value;
}
function setCompany(name) { fill('company', name); }
function textModify(appName) { fill('app', appName); }
function setVipContent(content) { fill('vip', content); }
function setqq(qq) { fill('qq', qq); }
