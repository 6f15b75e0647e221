/*
 * Registers GlCameraInputCorrectionOperation subscribers with the event set, casting first so that
 * any other object fails with ClassCastException.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.pesdk.backend.camera.events.$EventSet;

@Deprecated
public class $GlCameraInputCorrectionOperation_EventAccessor extends $EventSet {

    @Override
    public synchronized void add(Object newSubscriber) {
        GlCameraInputCorrectionOperation subscriber = (GlCameraInputCorrectionOperation) newSubscriber;
        super.add(subscriber);

    }


}
