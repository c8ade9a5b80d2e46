/*
 * An empty Jogada with no state; only its type is carried.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class FimTurno implements Jogada {

}
