/*
 * Wallpaper entry point: each renderer it is asked for is a new Renderer, with the wallpaper
 * passed as both context and owner.
 */
package com.fentetra.coralfish3d;

import com.kastor.opengllivewallpaperengine.OGEWallpaper;
import com.kastor.opengllivewallpaperengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper{
	
	public WallpaperRenderer getNewRenderer(OGEWallpaper lwp){
		return new Renderer(lwp, lwp);
	}
}
