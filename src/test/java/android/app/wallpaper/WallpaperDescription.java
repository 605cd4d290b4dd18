// Mends the host, not the app: Robolectric 4.18.1's shadow of WallpaperManager names this class,
// which SDK 35's android-all lacks; without it WallpaperManager cannot load.
package android.app.wallpaper;

public class WallpaperDescription {
}
