// Both documents tell the app through AndroidInterface once their end has been shown.
var reported = false;
function checkEnd() {
  var shown = window.innerHeight + (window.pageYOffset || document.documentElement.scrollTop);
  if (!reported && shown >= document.documentElement.scrollHeight - 2) {
    reported = true;
    AndroidInterface.onLastPageReached();
  }
}
window.addEventListener('scroll', checkEnd);
window.addEventListener('load', checkEnd);
