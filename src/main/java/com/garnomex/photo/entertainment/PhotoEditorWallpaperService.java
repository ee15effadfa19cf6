/*
 * Wallpaper service whose engine adds no drawing or callbacks of its own, so every engine behavior
 * is the Engine default.
 */
package com.garnomex.photo.entertainment;

import android.service.wallpaper.WallpaperService;

public class PhotoEditorWallpaperService extends WallpaperService {

    private class WallpaperEngine extends WallpaperService.Engine {
        private WallpaperEngine() {
        }
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine();
    }
}
