package colorChooser.tab.hsl;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Interface which provides methods for all classes which implement the class {@link TabHSL} to find other components which are necessary
 */
public interface ComponentSearch extends colorChooser.tab.ComponentSearch {

    /**
     * Searches the {@link TabHSL} which has the given component
     * 
     * @param thisComponent this component
     * @return found {@link TabHSL}
     */
    default TabHSL getTab(JComponent thisComponent) {
        Component current = thisComponent;
        while (true) {
            // The loop climbs parents until it finds a TabHSL. A component not inside one reaches
            // a null parent and throws a NullPointerException.
            if (current instanceof TabHSL tab)
                return tab;
            current = current.getParent();
        }
    }
}
