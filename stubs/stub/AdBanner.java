// Stand-in for the ad network's banner: it keeps only whether it is shown.
package stub;

public class AdBanner {
	boolean shown;

	public void show(){
		shown = true;
	}

	public void hide(){
		shown = false;
	}

	public boolean isShown(){
		return shown;
	}
}
