// Test-only placeholder, not the framework's class. Robolectric 4.18.1's wallpaper shadow names this
// Android 16 type in its method signatures, and the SDK 35 jar lacks it, so WallpaperManager could not
// load in tests without it. Nothing creates or reads one at SDK 35.
package android.app.wallpaper;

/**
 * Declared final and empty, so tests can neither subclass it nor read anything from it.
 */
public final class WallpaperDescription {
}
