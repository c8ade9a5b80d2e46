/*
 * Pairs a HUD image with a menu-bar image. It offers a getter and a setter for each and has no
 * drawing or checks of its own.
 */
import java.awt.image.BufferedImage;

public class ImagemBarraMenu{
    
    private BufferedImage imagemHud;
    private BufferedImage imagemBarraMenu;

    /**
     * Both references are stored as given, and null is accepted.
     */
    public ImagemBarraMenu(BufferedImage imagemHud_, BufferedImage imagemBarraMenu_){
        imagemHud = imagemHud_;
        imagemBarraMenu = imagemBarraMenu_;
    }

    public BufferedImage getImagemHud() {
        return imagemHud;
    }

    public void setImagemHud(BufferedImage imagemHud) {
        this.imagemHud = imagemHud;
    }

    public BufferedImage getImagemBarraMenu() {
        return imagemBarraMenu;
    }

    public void setImagemBarraMenu(BufferedImage imagemBarraMenu) {
        this.imagemBarraMenu = imagemBarraMenu;
    }
    
    
}
