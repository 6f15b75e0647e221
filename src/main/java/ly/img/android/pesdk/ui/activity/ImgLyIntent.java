/*
 * Wraps an Android Intent aimed at an editor activity, carries a SettingsList inside a nested
 * Bundle, and makes the whole wrapper Parcelable. A caller sets the settings with setSettingsList
 * and then starts the Intent through a startActivityForResult overload. Each overload wraps the
 * caller in a ResultDelegator and checks the required permissions. It either launches at once or
 * asks PermissionRequest first and launches only after the grant. The started activity rebuilds a
 * wrapper with create and reads the settings back through internal_getSettingsList. Both create
 * and unparceling produce the private AbstractBreak subclass.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.utils.PermissionRequest;

/**
 * BaseClass for all Intents
 */
@SuppressWarnings({"WeakerAccess"})
public abstract class ImgLyIntent implements Parcelable {

    // Subclasses choose which permissions to require and forward to the three-argument overloads;
    // AbstractBreak implements both of these as empty methods.
    public abstract void startActivityForResult(Activity activity, int resultId);

    public abstract void startActivityForResult(Fragment fragment, int resultId);

    // The constant's name() is the extra key, so the settings are stored under "SETTINGS_LIST".
    protected static enum Extra {
        SETTINGS_LIST
    }

    ;
    // Key of the single entry inside the wrapper Bundle; wrapBundle and unwrapBundle must use the
    // same key.
    private String BUNDLE_EXTRA = "BUNDLE";
    protected final Class activityClass;
    // The same Intent object that setSettingsList writes into is the one later passed to the start
    // call.
    protected Intent intent;

    // Builds a new explicit Intent that targets cls, using the activity as context.
    protected ImgLyIntent(Activity activity, Class cls) {
        this.intent = new Intent(activity, cls);
        this.activityClass = cls;
    }

    // Reads in the same order that writeToParcel writes: the class first, then the Intent.
    protected ImgLyIntent(Parcel in) {
        this.activityClass = (Class) in.readSerializable();
        this.intent = in.readParcelable(Intent.class.getClassLoader());
    }

    // Keeps a reference to the given Intent, for example the one an editor activity was started
    // with, so reads see its extras directly.
    protected ImgLyIntent(Intent intent, Class cls) {
        this.intent = intent;
        this.activityClass = cls;
    }

    /**
     * Create an Intent of a Builder from an Intent
     *
     * @param intent the Intent from where to create a Builder
     * @return Builder from Intent
     */
    public static ImgLyIntent create(Intent intent, Class cls) {
        // ImgLyIntent is abstract, so AbstractBreak serves as the concrete type; its two-argument
        // start methods do nothing, so the result suits reading settings rather than launching.
        return new AbstractBreak(intent, cls);
    }

    /**
     * Wraps a Settings_List to the Intent
     *
     * @param settingsList Inner Settings to start the Editor
     * @return the Builder
     */
    public ImgLyIntent setSettingsList(SettingsList settingsList) {
        // Removing first makes a repeated call replace the earlier settings instead of keeping two
        // values.
        intent.removeExtra(Extra.SETTINGS_LIST.name());
        intent.putExtra(Extra.SETTINGS_LIST.name(), wrapBundle(settingsList));
        return this;
    }

    // The parcelable is stored as a Bundle extra, so it must be read back with getBundleExtra
    // followed by unwrapBundle.
    protected Bundle wrapBundle(Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, parcelable);
        return bundle;
    }

    // A null bundle gives null; the return type is inferred from the assignment, so the cast to T
    // is unchecked.
    protected <T extends Parcelable> T unwrapBundle(Bundle bundle) {
        if (bundle != null) {
            return bundle.getParcelable(BUNDLE_EXTRA);
        } else {
            return null;
        }
    }

    // Fails with a RuntimeException when the Intent has no settings Bundle or the Bundle holds no
    // entry under BUNDLE_EXTRA.
    protected SettingsList internal_getSettingsList() {
        SettingsList settingsList = unwrapBundle(intent.getBundleExtra(Extra.SETTINGS_LIST.name()));
        if (settingsList == null) {
            throw new RuntimeException("Editor Started without Intent, please use CameraPreviewBuilder or PhotoEditorBuilder");
        }
        return settingsList;
    }

    public void startActivityForResult(Activity activity, int resultId, String[] permission) {
        startActivityForResult(new ResultDelegator(activity), resultId, permission);
    }

    public void startActivityForResult(Fragment fragment, int resultId, String[] permission) {
        startActivityForResult(new ResultDelegator(fragment), resultId, permission);
    }

    public void startActivityForResult(android.support.v4.app.Fragment fragment, int resultId, String[] permission) {
        startActivityForResult(new ResultDelegator(fragment), resultId, permission);
    }

    // When every permission is already granted, the activity starts at once. Otherwise it starts
    // only inside permissionGranted, after the delegator's own callback has been told. On denial
    // the callback is told and nothing is started.
    protected void startActivityForResult(final ResultDelegator resultDelegator, final int resultId, @NonNull String[] permission) {
        if (PermissionRequest.hasAllPermission(resultDelegator.getContext(), permission)) {
            resultDelegator.startActivityForResult(intent, resultId);
        } else {
            PermissionRequest.getPermission(resultDelegator, permission, new PermissionRequest.Response() {

                @Override
                public void permissionGranted() {
                    resultDelegator.permissionGranted();
                    resultDelegator.startActivityForResult(intent, resultId);
                }

                @Override
                public void permissionDenied() {
                    resultDelegator.permissionDenied();
                }
            });
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: the Serializable class, then the Intent.
        dest.writeSerializable(this.activityClass);
        dest.writeParcelable(this.intent, flags);
    }

    // Unparceling always yields an AbstractBreak, so the concrete subclass of the written object
    // is not restored.
    public static final Creator<ImgLyIntent> CREATOR = new Creator<ImgLyIntent>() {
        public ImgLyIntent createFromParcel(Parcel source) {
            return new AbstractBreak(source);
        }

        public ImgLyIntent[] newArray(int size) {
            return new ImgLyIntent[size];
        }
    };

    private static class AbstractBreak extends ImgLyIntent {

        protected AbstractBreak(Parcel in) {
            super(in);
        }

        public AbstractBreak(Intent intent, Class cls) {
            super(intent, cls);
        }

        public AbstractBreak(Activity activity, Class cls) {
            super(activity, cls);
        }

        @Override
        public void startActivityForResult(Activity activity, int resultID) {
        }

        @Override
        public void startActivityForResult(Fragment fragment, int resultID) {
        }

    }

    // Each constructor sets exactly one of the three hosts and leaves the others null. Every
    // method checks activity, then fragment, and otherwise uses fragmentV4.
    public static class ResultDelegator {
        private final PermissionRequest.Response callback;
        private Activity activity;
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentV4;

        public ResultDelegator(Activity activity) {
            this.activity = activity;
            // The activity becomes the permission callback only when it implements
            // PermissionRequest.Response; otherwise the callback is null and the notifications are
            // skipped.
            callback = activity instanceof PermissionRequest.Response ? (PermissionRequest.Response) activity : null;
        }

        public ResultDelegator(android.support.v4.app.Fragment fragment) {
            this.fragmentV4 = fragment;
            // Prefers the fragment itself as the callback, then its host activity, and otherwise
            // null.
            callback = fragmentV4 instanceof PermissionRequest.Response
                    ? (PermissionRequest.Response) fragmentV4
                    : fragmentV4.getActivity() instanceof PermissionRequest.Response
                    ? (PermissionRequest.Response) fragmentV4.getActivity()
                    : null;
        }

        public ResultDelegator(Fragment fragment) {
            this.fragment = fragment;
            callback = fragment instanceof PermissionRequest.Response
                    ? (PermissionRequest.Response) fragment
                    : fragment.getActivity() instanceof PermissionRequest.Response
                    ? (PermissionRequest.Response) fragment.getActivity()
                    : null;
        }

        public void requestPermissions(@NonNull String[] permission, int requestCode) {
            // Below Android M nothing is requested, because runtime permission requests exist only
            // from that API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity != null) {
                    activity.requestPermissions(permission, requestCode);
                } else if (fragment != null) {
                    fragment.requestPermissions(permission, requestCode);
                } else {
                    fragmentV4.requestPermissions(permission, requestCode);
                }
            }
        }

        public void startActivityForResult(Intent intent, int resultId) {
            if (activity != null) {
                activity.startActivityForResult(intent, resultId);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, resultId);
            } else {
                fragmentV4.startActivityForResult(intent, resultId);
            }
        }

        /**
         * Returns whichever host was set, following the same activity, fragment, fragmentV4 order.
         */
        public Object raw() {
            return activity != null ? activity : fragment != null ? fragment : fragmentV4;
        }

        public void permissionGranted() {
            if (callback != null) {
                callback.permissionGranted();
            }
        }

        public void permissionDenied() {
            if (callback != null) {
                callback.permissionDenied();
            }
        }

        public Context getContext() {
            // For fragments the context is the host activity, which the permission check in
            // ImgLyIntent uses.
            return activity != null ? activity : fragment != null ? fragment.getActivity() : fragmentV4.getActivity();
        }
    }
}
