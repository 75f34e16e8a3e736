package inputHandling;

import elements.buttons.IToggleButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**Hält die Auswahl einer Gruppe von Buttons; es ist immer höchstens der zuletzt gewählte Button selektiert.
 *
 * <p>
 * Mit Alt, der Maus oder ohne modifiers_ wird ein anderer Button gewählt.
 * </p>
 * <p>
 * Mit anderen modifiers_ wird die Auswahl nicht gewechselt.
 * </p>
 *
 */
public final class ButtonGroup implements ActionListener {

	/**Der zuletzt gewählte Button.
	 *
	 */
	private AbstractButton lastButton;


	/**Konstruktor, für dynamisch hinzukommende Buttons.
	 *
	 */
	public ButtonGroup(){ super();}

	/**Konstruktor, für statische Anwendungen.
	 *
	 */
    public ButtonGroup(final AbstractButton... buttons){ super();
        // Registers in reverse order; this only affects the order of listeners on each button, not
        // the selection.
        for(int i=buttons.length-1; i>=0; i--){
            final AbstractButton button=buttons[i];
            /*
             * Buttons anmelden.
             */
            button.addActionListener(this);
        }
    } //#

	/**Setzt Default - Button.
	 *
	 * @param defaultButton der zu selektierende Button.
	 */
	public void setDefaultButton(final AbstractButton defaultButton){
        /*
         * ein bereits gewählter Button wird deselektiert.
         */
        if(lastButton != null){ lastButton.setSelected(false); }
        // defaultButton must not be null, since setSelected is called on it next.
        lastButton=defaultButton;
        lastButton.setSelected(true);
	} //#

    /**Die Auswahl wird auf null zurückgesetzt.
     *
     */
    public void clearLastButton(){
        // Does not deselect the button, so a button can stay selected on screen while
        // getSelectedButton returns null.
        lastButton=null;
    }

	public AbstractButton getSelectedButton(){ return lastButton; }

	/**Selektiert einen Button programmatisch.
	 *
	 * @param button der einzuschaltende Button.
	 */
	public void select(final AbstractButton button){ if(lastButton == button){ return; }
        /*
         * Der vorhergehende Button wird ausgeschaltet,
         * der folgende eingeschaltet.
         */
        if(lastButton != null){ lastButton.setSelected(false); }
        button.setSelected(true);
        // Und jetzt der Referenz diesen zuordnen.
        lastButton=button;
	} // Ende select(.)

	public void addButton(final AbstractButton button){
		button.addActionListener(this);
	}

	public void removeButton(final AbstractButton button){
		button.removeActionListener(this);
	}

	/**Ohne zulässige modifiers_ (siehe {@link Modifiers#isAltOrMouse(ActionEvent)}) wird ein neu selektierter,
	 * fremder Button wieder deselektiert, sonst seine Selektion invertiert.
	 * <p>
	 * Mit zulässigen modifiers_ invertiert ein Klick auf den aktuellen Button dessen Selektion;
	 * ein anderer Button wird zum neuen gewählten Button und der vorherige deselektiert.
	 * </p>
	 *
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 * @param event das eingehende Event.
	 */
	@Override
	public final void actionPerformed(final ActionEvent event){
		// Every source must be an AbstractButton; the paths that call invertSelection also need an
		// IToggleButton, or a ClassCastException follows.
		final AbstractButton source=(AbstractButton) event.getSource();

		if(!Modifiers.isAltOrMouse(event)){
            /*
             * Der Klick hat den Button bereits umgeschaltet; das wird rückgängig gemacht.
             */
            if(source.isSelected() && (source != lastButton)){
                // A foreign button switched on without allowed modifiers is turned back off, so
                // the group's selection stays as it was.
                source.setSelected(false);
                return;
            }
            ((elements.buttons.IToggleButton)source).invertSelection(source);
            return;
		}
		if(lastButton == source){
			((elements.buttons.IToggleButton)source).invertSelection(source);
			return;
		}
        /*
         * Wie ein RadioButton: den vorherigen ausschalten, den neuen merken.
         */
        if(lastButton != null){ lastButton.setSelected(false); }
        // The click itself has already selected source, so only the old one needs switching off.
        lastButton=source;
	} //#

} // Ende class ButtonGroup
