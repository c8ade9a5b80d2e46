import java.awt.image.BufferedImage;

/**
 * Esta simples classe tem como objetivo mostrar os objetos na tela e especificar suas posicoes.
 * Objetos animados devem sobreescrever o metodo update com a logica das animacoes.
 *
 */
public class ImagemObjetoMapa implements RecursoObjetoMapa{

    /**
     * This image is fixed and does not animate. RecursoObjetoMapa users may call update every
     * frame and it has no effect here.
     */
    protected BufferedImage imagem;

    /** posicao em pixels */
    protected float posX, posY;

    /*
     * Recebe a imagem de referencia desejada e a posicao onde ela deve aparecer
     */
    public ImagemObjetoMapa(BufferedImage _imagem, float x, float y){
        // Positions are floats in pixels.
        posX = x;
        posY = y;
        imagem = _imagem;
    }

    /*
     * Retorna a imagem de referencia para este objeto
     */
    @Override
    public BufferedImage getImagem() {
        return imagem;
    }

    /*
     * Retornam a posicao no Mapa logico onde este objeto deve aparecer na tela
     */
    @Override
    public float getPosX() {
        return posX;
    }

    @Override
    public float getPosY() {
        return posY;
    }

    /*
     * Metodo utilizado para atualiza-lo; aqui nao faz nada, pois a imagem e fixa.
     */
    @Override
    public void update(long elapsedTime) {
    }

}
