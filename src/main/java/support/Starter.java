/*
 * Base thread for the launch sequence. Subclasses override run, and its initializeLayout installs
 * the FlatLaf dark look and feel. It then overrides UIManager defaults for fonts, margins, insets,
 * scroll bar and table colours, taken from the constant interfaces it implements. It has to run
 * before components are built, because Swing components read these defaults when they are created.
 */
package support;

import com.formdev.flatlaf.FlatDarculaLaf;

import dialog.popup.MessagePopup;

import interfaces.Colors;
import interfaces.Dimensions;
import interfaces.Fonts;
import interfaces.Spaces;

import javax.swing.UIManager;

public class Starter extends Thread implements Colors, Dimensions, Fonts, Spaces {

	
	/**
	 * Initializes the general layout of the application.
	 */
	protected final void initializeLayout() {
		try {
			// The look and feel goes in first because some later puts copy values out of it.
			UIManager.setLookAndFeel(new FlatDarculaLaf());
			
			UIManager.put("Button.font", SS_P_12);
			UIManager.put("CheckBox.font", SS_P_12);
			UIManager.put("ComboBox.font", SS_P_12);
			UIManager.put("Component.arrowType", "chevron");
			UIManager.put("Component.focusWidth", 1);
			UIManager.put("Label.font", SS_P_12);
			UIManager.put("Menu.acceleratorFont", SS_P_0);
			UIManager.put("Menu.font", SS_P_12);
			UIManager.put("Menu.iconTextGap", 0);
			UIManager.put("Menu.margin", S_0_2_0_2);
			UIManager.put("Menu.minimumIconSize", D_0_0);
			// Copying the active selection colour makes tree selections look the same whether or
			// not the tree has focus.
			UIManager.put("Tree.selectionInactiveBackground", UIManager.getColor("Tree.selectionBackground"));
			UIManager.put("MenuItem.acceleratorFont", SS_P_0);
			UIManager.put("MenuItem.font", SS_P_12);
			UIManager.put("MenuItem.iconTextGap", 0);
			UIManager.put("MenuItem.margin", S_0_2_0_2);
			UIManager.put("MenuItem.minimumIconSize", D_0_0);
			UIManager.put("PasswordField.font", SS_P_12);
			UIManager.put("PopupMenu.borderInsets", S_5_5_5_5);
			UIManager.put("ProgressBar.foreground", C_UI_PROGRESS_BAR);
			UIManager.put("RadioButton.font", SS_P_12);
			UIManager.put("ScrollBar.showButtons", true);
			UIManager.put("ScrollBar.width", 15);
			UIManager.put("ScrollBar.track", C_UI_SCROLL_BAR_TRACK);
			UIManager.put("ScrollBar.background", C_UI_SCROLL_BAR_BACKGROUND);
			UIManager.put("ScrollBar.thumb", C_UI_SCROLL_BAR_THUMB);
			UIManager.put("Separator.foreground", UIManager.get("Component.borderColor"));
			UIManager.put("TabbedPane.tabAreaAlignment", "fill");
			UIManager.put("TabbedPane.tabInsets", S_2_2_2_2);
			UIManager.put("TabbedPane.rotateTabRuns", false);
			UIManager.put("TabbedPane.showTabSeparators", true);
			UIManager.put("TableHeader.sortIconPosition", "left");
			UIManager.put("Table.alternateRowColor", C_UI_BACKGROUND_DARKER);
			UIManager.put("Table.cellMargin", S_2_2_2_2);
			UIManager.put("Table.gridColor", C_BLACK);
			UIManager.put("Table.intercellSpacing", D_1_1);
			// With "never", focusing a text field keeps the caret where it is and does not select
			// all of its text.
			UIManager.put("TextComponent.selectAllOnFocusPolicy", "never");
			UIManager.put("TextField.font", SS_P_12);
			UIManager.put("ToggleButton.font", SS_P_12);
		} catch (Exception exception) {
			var text1 = "Error initializing layout data.";
			var text2 = "Display errors may occur.";
			
			// A layout failure is not fatal; the user is warned and startup goes on with whatever
			// defaults are in place.
			new MessagePopup(text1, text2);
		}
	}
}
