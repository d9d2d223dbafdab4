package ca.norrivel.simav;

/**
 * Une classe Thread supplementaire, fabriquee expres pour animer les fleches.
 */
class FlecheThread extends Thread {
	// Methode (et non constructeur) sans effet
	public void FlecheThread(Fleche f) {}
	
	public void setFleche(Fleche f) {
		laFleche = f;
	}
	
	public void run() {
		try {
			// Each thread steps until FadeStep returns false, every 10 ms, then waits 500 ms
			// before showing the head.
			while (laFleche.FadeStep())
				sleep(10);
			Thread.sleep(500);
		} catch (InterruptedException e) { ; }
		// This runs even after an interrupt, so the head is always shown again and cache is
		// cleared.
		laFleche.setPointeVisible(true);
	}
	Fleche laFleche;
}
