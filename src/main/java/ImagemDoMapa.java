/*
 * Bundles the layers of one map: a grid of tile images and one list of RecursoObjetoMapa per
 * object kind, from imagemDecoracao to imagemEscudeiro. The constructor stores each reference as
 * given, and the getters return those same references. So a caller that changes a returned list or
 * array changes this map's layer. The map's dimensions come from the tile grid itself.
 */
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Classe que possui todas as camadas (layers) que irao compor o mapa.
 */
public class ImagemDoMapa {

    /**
     * The grid is indexed rows first, as imagemTiles[linha][coluna].
     */
    protected BufferedImage[][] imagemTiles;
    protected ArrayList<RecursoObjetoMapa> imagemDecoracao;
    protected ArrayList<RecursoObjetoMapa> imagemVitoria;
    protected ArrayList<RecursoObjetoMapa> imagemTeleporte;
    protected ArrayList<RecursoObjetoMapa> imagemGold;
    protected ArrayList<RecursoObjetoMapa> imagemMonstrosObrigatorios;
    protected ArrayList<RecursoObjetoMapa> imagemMonstrosNaoObrigatorios;
    protected ArrayList<RecursoObjetoMapa> imagemPrincipe;
    protected ArrayList<RecursoObjetoMapa> imagemEscudeiro;

    /**
     * No argument is copied or checked for null.
     */
    public ImagemDoMapa(BufferedImage[][] _imagemTiles, ArrayList<RecursoObjetoMapa> _imagemDecoracao,
            ArrayList<RecursoObjetoMapa> _imagemVitoria, ArrayList<RecursoObjetoMapa> _imagemTeleporte,
            ArrayList<RecursoObjetoMapa> _imagemGold, ArrayList<RecursoObjetoMapa> _imagemMonstrosObrigatorios,
            ArrayList<RecursoObjetoMapa> _imagemMonstrosNaoObrigatorios, ArrayList<RecursoObjetoMapa> _imagemPrincipe,
            ArrayList<RecursoObjetoMapa> _imagemEscudeiro){
        imagemTiles = _imagemTiles;
        imagemDecoracao = _imagemDecoracao;
        imagemVitoria = _imagemVitoria;
        imagemTeleporte = _imagemTeleporte;
        imagemGold = _imagemGold;
        imagemMonstrosObrigatorios = _imagemMonstrosObrigatorios;
        imagemMonstrosNaoObrigatorios = _imagemMonstrosNaoObrigatorios;
        imagemPrincipe = _imagemPrincipe;
        imagemEscudeiro = _imagemEscudeiro;
    }

    public BufferedImage[][] getImagemTiles(){
        return imagemTiles;
    }

    public BufferedImage getImagemTile(int linha, int coluna){
        // There is no bounds check, so an index outside the grid throws
        // ArrayIndexOutOfBoundsException.
        return imagemTiles[linha][coluna];
    }

    /**
     * The row count is the outer array length; a 12x20 grid gives 12.
     */
    public int getLinha() {
        return imagemTiles.length;
    }

    public int getColuna() {
        // The column count is read from row 0, so it fits only a rectangular grid, and an empty
        // grid throws here.
        return imagemTiles[0].length;
    }

    public ArrayList<RecursoObjetoMapa> getImagemDecoracao() {
        return imagemDecoracao;
    }

    public ArrayList<RecursoObjetoMapa> getImagemVitoria() {
        return imagemVitoria;
    }

    public ArrayList<RecursoObjetoMapa> getImagemTeleporte() {
        return imagemTeleporte;
    }

    public ArrayList<RecursoObjetoMapa> getImagemGold() {
        return imagemGold;
    }

    public ArrayList<RecursoObjetoMapa> getImagemMonstrosObrigatorios() {
        return imagemMonstrosObrigatorios;
    }

    public ArrayList<RecursoObjetoMapa> getImagemMonstrosNaoObrigatorios() {
        return imagemMonstrosNaoObrigatorios;
    }

    public ArrayList<RecursoObjetoMapa> getImagemPrincipe() {
        return imagemPrincipe;
    }

    public ArrayList<RecursoObjetoMapa> getImagemEscudeiro() {
        return imagemEscudeiro;
    }
}
