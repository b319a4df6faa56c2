/*
 * Gauge loader that turns its bar red on initialize and does nothing when closed.
 */
package game;

import bbs.framework.menu.BBSGaugeLoader;
import bbs.framework.models.BBSGame;

public class ChasingManLoader extends BBSGaugeLoader {
	
	public ChasingManLoader(BBSGame game, int id){
		super(game, id);
	}
	
	public void initialize(BBSGame bbsg) {
		this.setColor(255, 0, 0);
	}

	public void loaderClosed(BBSGame bbsg) {

	}

}
