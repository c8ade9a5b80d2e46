/**
 * Worlds a player or character can belong to; NULL is a value of its own, not a null reference.
 */
public enum Mundo {

	NULL, FOGO, GELO;
	
}
