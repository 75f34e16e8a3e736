/*
 * Holds shared java.awt.Insets objects for component spacing. Each is named after its four values
 * in the order the Insets constructor takes them: top, left, bottom, right. For example,
 * S_0_5_0_31 is top 0, left 5, bottom 0, right 31. The constants are grouped by top value: 0, 2,
 * 5, 9, 10 and 12. Because every name spells out its numbers, a new constant must keep its name
 * and arguments in step, or callers will get spacing other than what they asked for.
 */
package interfaces;

import java.awt.Insets;

/**
 * Each field is one object created when the interface is initialized and shared by every user.
 * Insets exposes public mutable fields top, left, bottom and right, so writing to one changes
 * spacing everywhere it is used. A caller needing different values should copy it with clone() or
 * build a new Insets.
 */
public interface Spaces {
    /**
     * No spacing on any side.
     */
    public static final Insets S_0_0_0_0 = new Insets(0, 0, 0, 0);
    public static final Insets S_0_0_0_2 = new Insets(0, 0, 0, 2);
    public static final Insets S_0_0_0_5 = new Insets(0, 0, 0, 5);
    public static final Insets S_0_0_2_0 = new Insets(0, 0, 2, 0);
    public static final Insets S_0_0_2_2 = new Insets(0, 0, 2, 2);
    public static final Insets S_0_0_2_5 = new Insets(0, 0, 2, 5);
    public static final Insets S_0_0_10_0 = new Insets(0, 0, 10, 0);
    public static final Insets S_0_0_5_0 = new Insets(0, 0, 5, 0);
    public static final Insets S_0_0_5_2 = new Insets(0, 0, 5, 2);
    public static final Insets S_0_0_5_5 = new Insets(0, 0, 5, 5);
    public static final Insets S_0_2_0_0 = new Insets(0, 2, 0, 0);
    public static final Insets S_0_2_0_2 = new Insets(0, 2, 0, 2);
    public static final Insets S_0_2_0_5 = new Insets(0, 2, 0, 5);
    public static final Insets S_0_2_2_0 = new Insets(0, 2, 2, 0);
    public static final Insets S_0_2_5_0 = new Insets(0, 2, 5, 0);
    public static final Insets S_0_2_2_2 = new Insets(0, 2, 2, 2);
    public static final Insets S_0_2_2_5 = new Insets(0, 2, 2, 5);
    public static final Insets S_0_2_5_2 = new Insets(0, 2, 5, 2);
    public static final Insets S_0_2_5_5 = new Insets(0, 2, 5, 5);
    public static final Insets S_0_5_0_0 = new Insets(0, 5, 0, 0);
    public static final Insets S_0_5_0_2 = new Insets(0, 5, 0, 2);
    public static final Insets S_0_5_0_5 = new Insets(0, 5, 0, 5);
    /**
     * The right value of 31 is far larger than the others, so this constant leaves a wide gap on
     * the right only.
     */
    public static final Insets S_0_5_0_31 = new Insets(0, 5, 0, 31);
    public static final Insets S_0_5_2_0 = new Insets(0, 5, 2, 0);
    public static final Insets S_0_5_5_0 = new Insets(0, 5, 5, 0);
    public static final Insets S_0_5_2_2 = new Insets(0, 5, 2, 2);
    public static final Insets S_0_5_2_5 = new Insets(0, 5, 2, 5);
    public static final Insets S_0_5_5_2 = new Insets(0, 5, 5, 2);
    public static final Insets S_0_5_5_5 = new Insets(0, 5, 5, 5);
    /**
     * Ten on left and right with no vertical space; S_0_10_10_10 below adds a bottom of ten.
     */
    public static final Insets S_0_10_0_10 = new Insets(0, 10, 0, 10);
    public static final Insets S_0_10_10_10 = new Insets(0, 10, 10, 10);
    public static final Insets S_2_0_0_0 = new Insets(2, 0, 0, 0);
    public static final Insets S_2_0_0_2 = new Insets(2, 0, 0, 2);
    public static final Insets S_2_0_0_5 = new Insets(2, 0, 0, 5);
    public static final Insets S_2_0_2_0 = new Insets(2, 0, 2, 0);
    public static final Insets S_2_0_2_2 = new Insets(2, 0, 2, 2);
    public static final Insets S_2_0_2_5 = new Insets(2, 0, 2, 5);
    public static final Insets S_2_0_5_0 = new Insets(2, 0, 5, 0);
    public static final Insets S_2_0_5_5 = new Insets(2, 0, 5, 5);
    public static final Insets S_2_2_0_0 = new Insets(2, 2, 0, 0);
    public static final Insets S_2_2_0_2 = new Insets(2, 2, 0, 2);
    public static final Insets S_2_2_0_5 = new Insets(2, 2, 0, 5);
    public static final Insets S_2_2_2_0 = new Insets(2, 2, 2, 0);
    /**
     * Uniform 2. Compare insets with equals rather than ==, since equals checks the four values
     * while == checks identity.
     */
    public static final Insets S_2_2_2_2 = new Insets(2, 2, 2, 2);
    public static final Insets S_2_2_2_5 = new Insets(2, 2, 2, 5);
    /**
     * Bottom 4 sits between the 2 and 5 steps used by most of the other constants.
     */
    public static final Insets S_2_2_4_2 = new Insets(2, 2, 4, 2);
    public static final Insets S_2_2_5_2 = new Insets(2, 2, 5, 2);
    public static final Insets S_2_2_5_5 = new Insets(2, 2, 5, 5);
    public static final Insets S_2_4_0_0 = new Insets(2, 4, 0, 0);
    public static final Insets S_2_5_0_0 = new Insets(2, 5, 0, 0);
    public static final Insets S_2_5_0_2 = new Insets(2, 5, 0, 2);
    public static final Insets S_2_5_0_5 = new Insets(2, 5, 0, 5);
    public static final Insets S_2_5_2_0 = new Insets(2, 5, 2, 0);
    public static final Insets S_2_5_2_2 = new Insets(2, 5, 2, 2);
    public static final Insets S_2_5_2_5 = new Insets(2, 5, 2, 5);
    public static final Insets S_2_5_5_0 = new Insets(2, 5, 5, 0);
    public static final Insets S_2_5_5_2 = new Insets(2, 5, 5, 2);
    public static final Insets S_2_5_4_5 = new Insets(2, 5, 4, 5);
    public static final Insets S_2_5_5_5 = new Insets(2, 5, 5, 5);
    /**
     * Vertical mirror of S_9_5_2_5: top 2 and bottom 9 here, top 9 and bottom 2 there.
     */
    public static final Insets S_2_5_9_5 = new Insets(2, 5, 9, 5);
    /**
     * Same pattern with 12: this is the mirror of S_12_5_2_5.
     */
    public static final Insets S_2_5_12_5 = new Insets(2, 5, 12, 5);
    /**
     * Left 21 indents by 21 pixels while keeping 2 on top and right.
     */
    public static final Insets S_2_21_0_2 = new Insets(2, 21, 0, 2); 
    public static final Insets S_5_0_0_0 = new Insets(5, 0, 0, 0);
    public static final Insets S_5_0_0_2 = new Insets(5, 0, 0, 2);
    public static final Insets S_5_0_0_5 = new Insets(5, 0, 0, 5);
    public static final Insets S_5_0_2_0 = new Insets(5, 0, 2, 0);
    public static final Insets S_5_0_2_2 = new Insets(5, 0, 2, 2);
    public static final Insets S_5_0_2_5 = new Insets(5, 0, 2, 5);
    public static final Insets S_5_0_5_0 = new Insets(5, 0, 5, 0);
    public static final Insets S_5_0_5_2 = new Insets(5, 0, 5, 2);
    public static final Insets S_5_0_5_5 = new Insets(5, 0, 5, 5);
    public static final Insets S_5_2_0_5 = new Insets(5, 2, 0, 5);
    public static final Insets S_5_2_0_0 = new Insets(5, 2, 0, 0);
    public static final Insets S_5_2_0_2 = new Insets(5, 2, 0, 2);
    public static final Insets S_5_2_2_0 = new Insets(5, 2, 2, 0);
    public static final Insets S_5_2_2_2 = new Insets(5, 2, 2, 2);
    public static final Insets S_5_2_2_5 = new Insets(5, 2, 2, 5);
    public static final Insets S_5_2_5_0 = new Insets(5, 2, 5, 0);
    public static final Insets S_5_2_5_2 = new Insets(5, 2, 5, 2);
    public static final Insets S_5_2_5_5 = new Insets(5, 2, 5, 5);
    public static final Insets S_5_5_0_0 = new Insets(5, 5, 0, 0);
    public static final Insets S_5_5_0_2 = new Insets(5, 5, 0, 2);
    public static final Insets S_5_5_0_5 = new Insets(5, 5, 0, 5);
    public static final Insets S_5_5_2_0 = new Insets(5, 5, 2, 0);
    public static final Insets S_5_5_2_2 = new Insets(5, 5, 2, 2);
    public static final Insets S_5_5_2_5 = new Insets(5, 5, 2, 5);
    public static final Insets S_5_5_5_0 = new Insets(5, 5, 5, 0);
    public static final Insets S_5_5_5_2 = new Insets(5, 5, 5, 2);
    public static final Insets S_5_5_5_5 = new Insets(5, 5, 5, 5);
    /**
     * Ten on left, right and bottom, with a smaller top of 5.
     */
    public static final Insets S_5_10_10_10 = new Insets(5, 10, 10, 10);
    
    public static final Insets S_9_5_2_5 = new Insets(9, 5, 2, 5);    
    
    public static final Insets S_10_5_0_5 = new Insets(10, 5, 0, 5);
    public static final Insets S_10_5_5_5 = new Insets(10, 5, 5, 5);
    public static final Insets S_10_5_10_5 = new Insets(10, 5, 10, 5);
    public static final Insets S_10_10_0_10 = new Insets(10, 10, 0, 10);
    /**
     * Ten on every side, the largest uniform margin here; S_5_5_5_5 and S_2_2_2_2 are the smaller
     * uniform ones.
     */
    public static final Insets S_10_10_10_10 = new Insets(10, 10, 10, 10);
        
    public static final Insets S_12_5_2_5 = new Insets(12, 5, 2, 5);
    
    
    
    
  
}
