import java.util.Random;

public final class AdConfig {

    //selects where a loaded banner is placed on screen
    public static int adMode = 0;
    public static boolean enabled = true;
    public static Random random = new Random();
}
