/*
 * Stand-in for the maker's sensor holder: the last accelerometer deviation on x, y and z that
 * EquipmentRequest reads. Nothing here feeds it, so it stays at 0 until a sensor reader sets it.
 */
package f.a.b.g;

public class i_2 {
    public static float c;
    public static float d;
    public static float e;
}
