/*
 * Implements an image button on a JLabel. Mouse callbacks swap the icon and re-add the label to
 * the screen manager at its fixed position, while a click is only recorded as a flag that game
 * code polls through isClicked.
 */
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class Botao extends JLabel {
    private ImageIcon enabled;
    private ImageIcon entered;
    private ImageIcon exited;
    private ImageIcon disabled;
    private ImageIcon pressed;
    private boolean clicked;
    private boolean entrou;
    private boolean saiu;
    private GerenteDeTela janela;
    private int posX, posY;
    private boolean habilitado;
    
    public Botao(GerenteDeTela janela, ImageIcon _enabled, int posX, int posY, boolean _habilitado) {
        enabled = _enabled;
        clicked = false;
        entrou = false;
        saiu = false;
        this.posX = posX;
        this.posY = posY;
        this.janela = janela;
        habilitado = _habilitado;
        // The bounds follow the enabled icon's size, so the icon passed in decides the clickable
        // area.
        this.setBounds(new Rectangle(posX, posY, _enabled.getIconWidth(), _enabled.getIconHeight()));
        this.setIcon(enabled);
        addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                click();
            }

            public void mouseEntered(MouseEvent e) {
                enter();
            }

            public void mouseExited(MouseEvent e) {
                exit();
            }
        });
        
        // Adds the label to the screen as soon as it is built.
        desenhar();
    }
    
    public void desenhar(){
        janela.addJComponent(this, posX, posY);
    }
    
    public void enter(){
        // Until the hover icons are set, enter and exit only record their flags.
        if (entered != null){
            setIcon(entered);
            desenhar();
        }
        entrou = true;
    }
    
    public void exit(){
        if (exited != null){
            setIcon(exited);
            desenhar();
        }
        saiu = true;
    }
    
    // consome o clique: retorna true apenas uma vez por clique
    public boolean isClicked() {
        if(clicked){
            clicked = false;
            return true;
        }else{
            return false;
        }
    }
    
    public void click(){
        // The pressed icon stays until the next mouse exit swaps in the exited icon.
        if (pressed != null){
            setIcon(pressed);
            desenhar();
        }
        // A click while disabled also clears any earlier unread click.
        if(habilitado)
            clicked = true;
        else
            clicked = false;
    }
    
    public boolean isHabilitado(){
        return habilitado;
    }
    
    public void setHabilitado(boolean habilitado){
        // Changing this touches neither the icon nor a pending click; it only affects later
        // clicks.
        this.habilitado = habilitado;
    }
    
    public void setEntered(ImageIcon entered){
        this.entered = entered;
    }
    
    public void setExited(ImageIcon exited){
        this.exited = exited;
    }
    
    public void setDisabled(ImageIcon disabled){
        this.disabled = disabled;
    }
    public void setPressed(ImageIcon pressed){
        this.pressed = pressed;
    }
}
