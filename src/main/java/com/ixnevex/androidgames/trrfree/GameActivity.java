/*
 * The concrete game: it loads Assets on each surface, starts at the main menu, and owns the
 * database helper and the ad banner.
 */
package com.ixnevex.androidgames.trrfree;

import com.ixnevex.androidgames.framework.Screen;
import com.ixnevex.androidgames.framework.impl.GLGame;

import stub.AdBanner;

public class GameActivity extends GLGame {
	DatabaseAdapter db = new DatabaseAdapter(this);
	AdBanner adBanner = new AdBanner();

	@Override
	public void loadAssets(){
		Assets.load(this);
	}

	@Override
	public Screen getStartScreen(){
		return new MainMenuScreen(this);
	}

	@Override
	public DatabaseAdapter getDB(){
		return db;
	}

	// 0 shows the banner, 3 hides it.
	@Override
	public void modAdvert(int code){
		// Banner changes are posted to the UI thread, because modAdvert can be called from the
		// render thread.
		runOnUiThread(() -> {
			if (code == 0){
				adBanner.show();
			} else if (code == 3){
				adBanner.hide();
			}
		});
	}
}
