package ui.avatar;

/**
 * Holds sixteen consecutive ids in ascending order.
 */
public abstract class AvatarAttrs {
    // Styleable attribute ids read by the avatar view
    public static final int[] attrIds = new int[]{2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661};
}
