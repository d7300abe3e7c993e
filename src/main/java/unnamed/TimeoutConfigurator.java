/*
 * Receiver function that configures a Firebase Remote Config settings builder by setting its
 * minimum fetch interval. Both kinds run the same code, so zeroInstance and oneInstance behave the
 * same, and any other kind throws NullPointerException.
 */
package unnamed;

public final class TimeoutConfigurator extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder, kotlin.Unit> {
    public static final TimeoutConfigurator zeroInstance = new TimeoutConfigurator(0);
    public static final TimeoutConfigurator oneInstance = new TimeoutConfigurator(1);

    @Override
    public final kotlin.Unit invoke(com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder configurator) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurator, "$receiver");

            // 36000 seconds is 10 hours; fetches requested within that interval of the last
            // successful fetch are served from the cached values.
            configurator.setMinimumFetchIntervalInSeconds(36000L);
            return unit;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurator, "$receiver");

        configurator.setMinimumFetchIntervalInSeconds(36000L);
        return unit;
    }

    public final int kind;

    public TimeoutConfigurator(int kind) {
        super(1);
        this.kind = kind;
    }
}
