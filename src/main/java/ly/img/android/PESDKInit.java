package ly.img.android;

/**
 * The build's start-up hook: {@link SdkContext} runs {@code init()} and reads {@code VERSION_NAME}
 * by reflection when the SDK starts.
 */
final class PESDKInit {

    /**
     * Read by name through reflection, so renaming it breaks the lookup.
     */
    private static final String VERSION_NAME = "6.0.7";

    private PESDKInit() {
    }

    private static void init() {
    }
}
