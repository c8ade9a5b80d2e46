import java.awt.image.BufferedImage;

public interface RecursoObjetoMapa 
{
    /* Métodos de acesso da classe */
    public BufferedImage getImagem(); //obter imagem 
    /**
     * Positions are in tiles as floats; JanelaPrincipal multiplies them by the tile size.
     */
    public float getPosX(); // retorna X da posição atual
    public float getPosY(); // retorna Y da posição atual
    public void update(long tempo); // atualiza o objeto após x tempo
}
