/**
 * A map pickup whose reward comes from a one-letter type. The constructor places it through
 * Evento, tags it "gold" and sets its value. executarAcao then gives that value to the player and
 * removes the object from the map.
 */
public class Gold extends Evento {

    private char tipo;
    private int valor;

    public Gold(char _tipo, int _posX, int _posY) {
        super(_posX, _posY);
        this.tipo = _tipo;
        flag = "gold";
        definirValorGold();
    }

    //Define o valor do gold conforme o tipo
    private void definirValorGold(){
        // Letters outside 'a' to 'f' leave valor at its default of 0.
        switch(tipo){
            case 'a':
                valor = 15;
                break;
            case 'b':
                valor = 35;
                break;
            case 'c':
                valor = 50;
                break;
            case 'd':
                valor = 65;
                break;
            case 'e':
                valor = 120;
                break;
            case 'f':
                valor = 170;
                break;
        }
    }

    public int getValor(){
        return valor;
    }

    @Override
    public String getFlag(){
        return flag;
    }

    @Override
    public boolean equals(Object obj){
        // The value is compared first, so a non-Gold object or a different amount returns false
        // before Evento's own check runs.
        if(!(obj instanceof Gold) || this.valor != ((Gold)obj).getValor())
            return false;

        if(!super.equals(obj))
            return false;

        return true;
    }

    @Override
    public void executarAcao(Jogador jogador, Controlador controladorJogo, boolean pressionouEnter){
        jogador.pegarGold(valor);
        // This is integer division, so gold worth 50 grants 16 XP.
        jogador.getPersonagemAtual().aumentarXp(valor/3);
        controladorJogo.deletarObjMapa(this, flag);
    }
}
