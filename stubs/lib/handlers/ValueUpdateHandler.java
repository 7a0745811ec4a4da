// Stand-in for PageIndicatorView's ValueController.UpdateListener
// (com.romandanylyk:pageindicatorview, which no registry serves), under the name the app's
// animation controller uses: takes each new animated value, or null when nothing animates.
package handlers;

public interface ValueUpdateHandler {
    void onValueUpdated(Object value);
}
