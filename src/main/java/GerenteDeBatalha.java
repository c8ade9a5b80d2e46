/*
 * Builds the battle screen image from two combatants' data, then serves it to callers.
 * carregarImagemBatalha takes parallel arrays where index 0 is the player and index 1 the
 * opponent. It loads faces, body images, a mirror decision and skill animations read from text
 * files, and stores the result in imagemBatalha. escreverInfo, the button getters and atualizarHud
 * all read that stored image, so they need an earlier successful carregarImagemBatalha.
 * lerArquivoConfig and estaContido are standalone helpers for a marker-delimited config file and a
 * membership test.
 */
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class GerenteDeBatalha {

	/**
	 * Index of each side in the parallel arrays, and also the flag precisaEspelharImg uses to pick
	 * which side's mirror rule applies.
	 */
	private static final int JOGADOR = 0;
	private static final int OPONENTE = 1;
	
	private Controlador controladorJogo;
	
	private ImagemBatalha imagemBatalha;
	
	public GerenteDeBatalha(Controlador controlador) {
		
		this.controladorJogo = controlador;
	}
	
	/**
	 * Every array argument needs at least two entries, the player at index 0 and the opponent at
	 * index 1; faces come from "imagens/<flag>/face/<tipo>.png".
	 */
	public ImagemBatalha carregarImagemBatalha(char[] tipoCombatente, String pathImgBg, String[] flag,
			                                String[] nome, int[] hp, int[] mp, int[] level, char[][] tipoSkills,
			                                String[][] nomeSkills, int[][] danoSkills, String[] opcoes) {
		
		try {
			System.out.println("Esta no INICIO carregarImagemBatalha");
			
			String pathImgJogador = "imagens/" + flag[JOGADOR] + "/batalha/";
			String pathImgOponente = "imagens/" + flag[OPONENTE] + "/batalha/";
			
			System.out.println("imagens/" + flag[JOGADOR] + "/face/" + tipoCombatente[JOGADOR]);
			System.out.println("imagens/" + flag[OPONENTE] + "/face/" + tipoCombatente[OPONENTE]);
			
			BufferedImage faceJogador  =
					Utilidades.carregarImagem("imagens/" + flag[JOGADOR] + "/face/" + tipoCombatente[JOGADOR] + ".png");
			BufferedImage faceOponente =
					Utilidades.carregarImagem("imagens/" + flag[OPONENTE] + "/face/" + tipoCombatente[OPONENTE] + ".png");
			
			ImagemCombatente jogador = carregarImagemCombatente(tipoCombatente[JOGADOR], JOGADOR, 
					                                          "espelharImgMonstro.txt", "animacaoSkill.txt",
					                                          pathImgJogador, "imagens/skill/", nome[JOGADOR],
					                                          hp[JOGADOR], mp[JOGADOR], level[JOGADOR],
					                                          tipoSkills[JOGADOR], nomeSkills[JOGADOR],
					                                          danoSkills[JOGADOR]);
		
			ImagemCombatente oponente = carregarImagemCombatente(tipoCombatente[OPONENTE], OPONENTE,
					                                          "espelharImgMonstro.txt", "animacaoSkill.txt",
					                                          pathImgOponente, "imagens/skill/", nome[OPONENTE],
					                                          hp[OPONENTE], mp[OPONENTE], level[OPONENTE],
					                                          tipoSkills[OPONENTE], nomeSkills[OPONENTE], danoSkills[OPONENTE]);
			
			this.imagemBatalha = new ImagemBatalha(Utilidades.carregarImagem(pathImgBg),
												   jogador, oponente,
												   new Hud(level[JOGADOR] , hp[JOGADOR]
														         , mp[JOGADOR], nome[JOGADOR], faceJogador, false, false),
                                          		   new Hud(level[OPONENTE], hp[OPONENTE]
                                          				     , mp[OPONENTE], nome[OPONENTE], faceOponente, false, true),
                                          		   new BarraMenuBatalha(this.controladorJogo.obterGerenteDeTela()), opcoes);
		} catch(Exception e) {
			// Any failure, such as a missing image or a short array, is only printed; the method
			// then returns whatever imagemBatalha held before, which is null on the first call.
			e.printStackTrace();
		}
		
		return this.imagemBatalha;		
	}
	
	
	/**
	 * Picks the body image from pathImgCombatente and tipoCombatente, asks precisaEspelharImg
	 * whether to flip it for this side, and builds one AnimacaoSkill per skill type.
	 */
	private ImagemCombatente carregarImagemCombatente(char tipoCombatente, int flagEspelhar, String arqEspelhar,
			                                                               String arqSpriteSkill, String pathImgCombatente, 
			                                                               String pathImgSkills, String nomeCombatente, 
			                                                               int hp, int mp, int level, char[] tipoSkills, 
			                                                               String[] nomeAtaques, int[] danoAtaques) throws IOException {
		BufferedImage imagemCombatente = Utilidades.carregarImagemPadrao(pathImgCombatente, tipoCombatente);
		return new ImagemCombatente(imagemCombatente, precisaEspelharImg(arqEspelhar, tipoCombatente, flagEspelhar), 
				                    nomeCombatente, hp, mp, level, criarListaAnimacaoSkill(arqSpriteSkill, pathImgSkills, 
				                    		                                               tipoSkills, nomeAtaques, danoAtaques));
	}
	
	private ArrayList<AnimacaoSkill> criarListaAnimacaoSkill(String arqSpriteSkill, String path, char[] tipoSkills, 
			                                                 String[] nomeAtaques, int[] danoAtaques) throws IOException {
		ArrayList<AnimacaoSkill> skills = new ArrayList<AnimacaoSkill>();
		
		// tipoSkills sets the count, so nomeAtaques and danoAtaques need at least as many entries;
		// the list keeps the skills' order.
		int numSkills = tipoSkills.length;
		for(int i = 0; i < numSkills; i++) {
			skills.add(criarAnimacaoSkill(arqSpriteSkill, path, tipoSkills[i], nomeAtaques[i], danoAtaques[i]));
		}
		
		return skills;
	}	
	
	private AnimacaoSkill criarAnimacaoSkill(String arqSpriteSkill, String path, char tipoSkill, String nomeAtaque,
											 int danoAtaque) throws IOException {
		AnimacaoSkill skill = new AnimacaoSkill(nomeAtaque, danoAtaque);
		// The sprite file is opened again for every skill and scanned from its start.
		FileReader arq = new FileReader(arqSpriteSkill);
		BufferedReader lerArq = new BufferedReader(arq);
		
		try (lerArq) {
			proximoTipo:
			while(true) {
				// Lines whose first character is neither the wanted type nor '$' are skipped one
				// at a time until a match or the '$' end marker.
				char tipo = lerArq.readLine().charAt(0);
			
				if(tipo == tipoSkill || tipo == '$') {
				
					if(tipo == '$') {
						break;
					}
				
					while(true) {
						// A matching block holds groups: a frame count, then four lines per frame
						// (frame number, duration, x, y), then a marker line.
						int numFramesComposto = Utilidades.atoi(lerArq.readLine());
						BufferedImage[] frameComposto = new BufferedImage[numFramesComposto];
						int[] duracao = new int[numFramesComposto];
						int[] posX = new int[numFramesComposto];
						int[] posY = new int[numFramesComposto];
					
						for(int i = 0; i < numFramesComposto; i++) {
							frameComposto[i] = Utilidades.carregarImagemPadrao(path, tipo, Utilidades.atoi(lerArq.readLine()), i);
							duracao[i] = Utilidades.atoi(lerArq.readLine());
							System.out.println("Duracao - GB1: " + duracao[0]);
							posX[i] = Utilidades.atoi(lerArq.readLine());
							posY[i] = Utilidades.atoi(lerArq.readLine());
						}
					
						// Only a group with fewer than two frames adds a frame to the skill, its
						// first one; e.g. a count of 1 with duration 120 adds frameComposto[0]
						// lasting 120.
						if(numFramesComposto < 2) {
							skill.addFrame(frameComposto[0], duracao[0]);
						}
					
						// A marker other than '!' starts another group of the same block; after
						// '!' one more line is read, where '$' ends reading and anything else
						// returns to scanning types.
						char lido = lerArq.readLine().charAt(0);
						if(lido == '!') {
							lido = lerArq.readLine().charAt(0);
							if(lido == '$') {
								break;
							}
							continue proximoTipo;
						}
					}
				
					// Reached only through '$' after '!', so reading stops after the first
					// matching block.
					break;
				}
			}
		}
		return skill;
	}
	
	/**
	 * The mirror file holds triples of lines: combatant type, mirror digit, then a separator where
	 * '!' ends the file. A '1' flips the opponent but not the player, any other digit the reverse;
	 * e.g. a listed type with '1' gives true for OPONENTE and false for JOGADOR. An unlisted type
	 * or a read error gives false.
	 */
	private boolean precisaEspelharImg(String arqEspelhar, char tipoCombatente, int flag) {
		try (FileReader arq = new FileReader(arqEspelhar)) {
			BufferedReader lerArq = new BufferedReader(arq);
			char espelha = '0', lido;
			do {
				lido = lerArq.readLine().charAt(0);
				espelha = lerArq.readLine().charAt(0);
				
				if(tipoCombatente == lido) {
					lerArq.close();
					if(flag == OPONENTE) {
						if(espelha == '1') { return true; }
						else { return false; }
					} else if(flag == JOGADOR) {
						if(espelha == '1') { return false; }
						else { return true; }
					}
				}
				lido = lerArq.readLine().charAt(0);
			} while(lido != '!');
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void escreverInfo(String info) {		
		this.imagemBatalha.getBarraMenu().setInfo(info);
	}
	
	public Botao getBotaoSkill() {
		// Returns the first button of the battle menu bar.
		return this.imagemBatalha.getBarraMenu().getBotoes()[0];
	}
	
	public Botao getBotaoSair() {
		return this.imagemBatalha.getBarraMenu().getBotaoSair();
	}
	
	/**
	 * Damage lands on the side that did not act: flag "jogador" lowers the opponent's HUD, any
	 * other flag the player's; e.g. opponent HP 30 with valor 8 becomes 22.
	 */
	public void atualizarHud(String flag, int valor) {
		if("jogador".equals(flag)) {
			this.imagemBatalha.getHudOponente().atualizarHp(
					this.imagemBatalha.getHudOponente().getValorHp() - valor);
		}
		else {
			this.imagemBatalha.getHudJogador().atualizarHp(
						this.imagemBatalha.getHudJogador().getValorHp() - valor);
		}
	}
	
	/**
	 * Linear scan; an empty lista gives false.
	 */
	public boolean estaContido(char c, char[] lista) {
		for(char lidoAtual : lista) {
			if(lidoAtual == c) { return true; } 
		}
		
		return false;
	}
	
	/**
	 * The file opens with three count lines: fixed lines, section lines, then group lines. A count
	 * of zero or less leaves its array null and reads no lines for it.
	 */
	public String[][] lerArquivoConfig(String arquivo) {
		String[] args = null;
		String[] argsSecoes = null;
		String[] argsFixos = null;
		
		try (FileReader arq = new FileReader(arquivo)) {
			BufferedReader lerArq = new BufferedReader(arq);
			
			int numArgsFixos = Utilidades.atoi(lerArq.readLine());
			int numArgsSecoes = Utilidades.atoi(lerArq.readLine());
			int numArgs = Utilidades.atoi(lerArq.readLine());
			
			if(numArgsFixos > 0) {
				argsFixos = new String[numArgsFixos];
			}
			if(numArgs > 0) {
				args = new String[numArgs];
			}
			if(numArgsSecoes > 0) {
				argsSecoes = new String[numArgsSecoes];
			}
			
			
			char lido;
			
			if(argsFixos != null) {
				for(int i = 0; i < numArgsFixos; i++) {
					argsFixos[i] = lerArq.readLine();
				}
			}
			
			// Each section reads its section lines, then repeats groups of numArgs lines each
			// followed by a marker; '!' closes the section and the next line's '$' ends the file.
			// The same arrays are overwritten on every pass, so the result holds the last section
			// and the last group read.
			do {
				if(argsSecoes != null) {
					for(int i = 0; i < numArgsSecoes; i++) {
						argsSecoes[i] = lerArq.readLine();
					}
				}
				
				do {
					if(args != null) {
						for(int i = 0; i < numArgs; i++) {
							args[i] = lerArq.readLine();
						}
					}
					lido = lerArq.readLine().charAt(0);
				} while(lido != '!');
				lido = lerArq.readLine().charAt(0);
			} while(lido != '$');
		} catch (Exception e) {
	 		e.printStackTrace();
		}
		// Returned in the order fixed, sections, groups, with null for absent parts; after a read
		// error the arrays keep what was read so far.
		return new String[][] {argsFixos, argsSecoes, args};
	}
}
