/*
 * Pairs an image with an integer delay value.
 */
import javax.microedition.lcdui.Image;

final class Frame {

    public Image image;
    public int delay;

    public Frame(Image image, int delay) {
        this.image = image;
        this.delay = delay;
    }
}
