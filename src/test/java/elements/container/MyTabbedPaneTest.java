/*
 * Checks on the event thread that once the first tab is removed from a MyTabbedPane, the remaining
 * tab's focus traversal policy still names that tab's own button as its default component.
 */
package elements.container;

import static org.junit.jupiter.api.Assertions.assertSame;
import static javax.swing.SwingUtilities.invokeAndWait;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class MyTabbedPaneTest {

	/**
	 * Each instance holds its own button, so assertSame can tell which tab's component the policy
	 * returns.
	 */
	static class Content extends JPanel implements MyTabbedPane.FocusableTabContent {
		final JButton button = new JButton();
		Content() { add(button); }
		@Override
		public JComponent getDefaultFocusableComponent() { return button; }
	}

	@Test
	void aTabFocusesItsOwnComponentAfterAnEarlierTabIsRemoved() throws Exception {
		invokeAndWait(() -> {
			MyTabbedPane pane = new MyTabbedPane();
			Content first = new Content(), second = new Content();
			pane.addFocusableTabContent(first, 0, null);
			pane.addFocusableTabContent(second, 1, null);
			pane.removeTabAt(0);
			assertSame(second.button, second.getFocusTraversalPolicy().getDefaultComponent(second));
		});
	}
}
