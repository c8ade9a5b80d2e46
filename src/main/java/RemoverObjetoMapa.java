import br.ufsc.inf.leobr.cliente.Jogada;

/*
 * Jogada que indica a remocao de um objeto do mapa.
 */
public class RemoverObjetoMapa implements Jogada{
	
	/**
	 * The object is removed by reference and position, not by copy.
	 */
	private ObjetoMapa objMapa;
	
	public RemoverObjetoMapa(ObjetoMapa obj) {
		this.objMapa = obj;
	}

	public ObjetoMapa getObjMapa() {
		return this.objMapa;
	}
	
}
