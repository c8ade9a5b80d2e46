/*
 * Holds position, velocity and an animation; setAnimacao restarts the given animation and getImage
 * reads its current frame, so set one first.
 */
import java.awt.image.BufferedImage;

/*
 * Imagem animada com posicao e velocidade, em tiles.
 */
public class Sprite {

	protected float x;
	protected float y;
	protected float dx;
	protected float dy;
	protected Animacao anim;

	public Sprite(float _x, float _y) {
		x = _x;
		y = _y;
	}

	public void setAnimacao(Animacao _anim) {
		anim = _anim;
		anim.start();
	}

	public float getVelocityX() {
		return dx;
	}

	public float getVelocityY() {
		return dy;
	}

	public BufferedImage getImage() {
		return anim.getImage();
	}
}
