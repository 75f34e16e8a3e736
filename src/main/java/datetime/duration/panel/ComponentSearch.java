package datetime.duration.panel;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Stellt als Defaultmethode die Suche nach dem übergeordneten
 * {@link DurationPanel} bereit.
 */
interface ComponentSearch {

	/**
	 * Läuft die Kette der Eltern hinauf, bis ein {@link DurationPanel} gefunden ist.
	 *
	 * @param thisComponent
	 * @return das übergeordnete {@link DurationPanel}
	 */
	default DurationPanel getDurationPanel(JComponent thisComponent) {

		// The component must sit inside a DurationPanel; otherwise getParent eventually yields
		// null and the loop throws.
		Component test = thisComponent;

		while (!(test instanceof DurationPanel))
			test = test.getParent();

		return (DurationPanel) test;
	}
}
