/*
 * Trava que a mesma thread pode pegar mais de uma vez (contadas);
 * as outras threads esperam enquanto ela estiver presa.
 */
public class BusyFlag {

	private Thread dono;
	private int contagem;

	public synchronized void getBusyFlag() {
		// Waits while another thread holds the flag; an interrupt is swallowed and the wait
		// resumes.
		while (dono != null && dono != Thread.currentThread()) {
			try {
				wait();
			} catch (InterruptedException e) { }
		}
		dono = Thread.currentThread();
		contagem++;
	}

	/* Liberar por uma thread que nao e a dona nao faz nada */
	public synchronized void freeBusyFlag() {
		if (dono == Thread.currentThread() && --contagem == 0) {
			dono = null;
			notifyAll();
		}
	}
}
