/*
 * Shared launcher frame, used by FileSynchronize for progress updates and as the error popups'
 * owner.
 */
package data;

import application.LauncherFrame;

public final class LauncherData {
	
	//----------------------------------------------------------------------
	//		GLOBAL VARIABLES
	//----------------------------------------------------------------------
	public static LauncherFrame mainframe;

}
