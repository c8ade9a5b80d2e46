/*
 * Moves a map sprite toward a target pixel position and plays one of four directional animations.
 * moverSprite stores the target and the per-update step in dx and dy; update adds that step until
 * the target is reached or passed, then zeroes it. init needs at least one animation added first.
 */
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class SpriteObjetoMapa extends Sprite implements RecursoObjetoMapa {

	
	private ArrayList<Animacao> animacoes = new ArrayList<Animacao>();
	private int[] goTo;

	public SpriteObjetoMapa(float posX, float posY) {
		
		super(posX, posY);
		dx = 0;
		dy = 0;
	
		// The target starts at the rounded spawn point, so a new sprite is already at rest.
		goTo = new int[]{ Math.round(x), Math.round(y) };
	}
	
	public void init(){
		setAnimacao(animacoes.get(0));
	}
	
	public void addAnimacao(Animacao animacao){
		animacoes.add(animacao);
	}
	
	@Override
	public void update(long elapsedTime) {
		Animacao newAnim = anim;
		// Movement runs only with exactly four animations: 0 for positive Y, 3 for negative Y, 1
		// for negative X, 2 for positive X; X is checked last, so it picks the animation in
		// diagonal moves.
		if(animacoes.size() ==4){
	         if (getVelocityY() > 0) {
	            newAnim = animacoes.get(0);
	            if(goTo[1] > this.y){
	            	y = y + this.dy;
	            }else{
	            	dy = 0;
	            }
	         }
	         if (getVelocityY() < 0) {
	             newAnim = animacoes.get(3);
	            if(goTo[1] < this.y){
	            	y = y + this.dy;
	            }else{
	            	dy = 0;
	            }
	         }
	         if (getVelocityX() < 0) {
	            newAnim = animacoes.get(1);
	            if(goTo[0] < this.x){
	            	x = x +  this.dx;
	            }else{
	            	dx = 0;
	            }
	          }
	         if (getVelocityX() > 0) {
	            newAnim = animacoes.get(2);
	            if(goTo[0] > this.x){
	            	x = x + this.dx;
	            }else{
	            	dx = 0;
	            }
	         }
		}

      if (anim != newAnim) {
         anim = newAnim;
         anim.start();
      } else {
         anim.update(elapsedTime);
      }

	}
	
	public void moverSprite(int numTiles, int[] novaPos,float velX, float velY){

		this.goTo = novaPos;
		dx = velX;
		dy = velY;
		
	}
	

	@Override
	public BufferedImage getImagem(){
		return this.getImage();
	}

	@Override
	public float getPosX() {
		return x;
	}

	@Override
	public float getPosY() {
		return y;
	}
}
