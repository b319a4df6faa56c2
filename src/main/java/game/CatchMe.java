/*
 * Starter that hands the framework a new ChasingManGame bound to itself and reports an empty URL.
 */
package game;

import bbs.framework.models.BBSGame;
import bbs.framework.starter.BBSStarter;

public class CatchMe extends BBSStarter {

	public BBSGame getGame() {
		return new ChasingManGame(this);
	}

	public String getUrl() {
		return "";
	}
	
	
	

}
