// Stand-in for the Moonglabs ad library (not the real one): what WrapperAd and
// MenuCanvas implement to hear back from GetAddsData.
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    // the banner Image at 0 and its link at 1
    void adsReceived(Vector vector);

    void adsReceivedError(int i);
}
