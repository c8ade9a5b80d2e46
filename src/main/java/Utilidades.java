/*
 * Static helpers: a lenient string-to-int parser, image loaders that build file names from a type
 * character and frame numbers, and a linear membership test over an array.
 */
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Utilidades{
	
	
	
	//CONVERTE STRING COM DIVERSOS CASOS DE ENTRADAS
	public static int atoi(String texto){
		// Null or empty input yields 0, as does whitespace-only text after trimming.
		if( texto!=null && texto.length() >= 1 ){
			// Remove whitespace das extremidades
			texto = texto.trim();
			if( texto.isEmpty() )
					return 0;

			char flag='+';
			int indice = 0;

			// Faz a verificação do sinal + ou -
			if( texto.charAt(indice) == '+' || texto.charAt(indice) == '-' ){
					flag = texto.charAt(indice);
					indice++;
			}

			// Conta números, reconhecendo individualmente
			double result = 0;
			// Parsing stops at the first non-digit, so " -42abc" gives -42; the double lets the
			// clamp below catch overflow, e.g. "99999999999" becomes Integer.MAX_VALUE.
			for( ; texto.length()>indice && texto.charAt(indice) >= '0' && texto.charAt(indice) <= '9';indice++ ){
					result = result*10 + ( texto.charAt(indice)-'0' );
			}

			// Adiciona sinal e retorna
			if ( flag == '-' )
					result = -result;
			if ( result > Integer.MAX_VALUE )
					return Integer.MAX_VALUE;
			if ( result < Integer.MIN_VALUE )
					return Integer.MIN_VALUE;
			return (int)result;
		}
		return 0;
}
	
	public static BufferedImage carregarImagem(String path) throws IOException{

		return ImageIO.read(new File(path));
	}
	
	public static BufferedImage carregarImagemPadrao(String path, char tipo, int frameFlag, int animFlag)throws IOException{
		System.out.println(path+tipo+"_"+frameFlag+"_"+animFlag+".png");
		// Uppercase letters get a "(1)" suffix: path "img/", 'M', 2, 3 loads "img/M(1)_2_3.png",
		// while 'm' loads "img/m_2_3.png".
		if(tipo > '@' && tipo <= 'Z'){
			return carregarImagem(path+tipo+"(1)"+"_"+frameFlag+"_"+animFlag+".png");
		}else{
			return carregarImagem(path+tipo+"_"+frameFlag+"_"+animFlag+".png");
		}
		
	}
	
	public static BufferedImage carregarImagemPadrao(String path, char tipo)throws IOException{
	
		if(tipo > '@' && tipo <= 'Z'){
			return carregarImagem(path+tipo+"(1).png");
		}else{
			return carregarImagem(path+tipo+".png");
		}
		
	}

	public static boolean estaContido(Object obj, Object listaObj[]){
			// Uses each element's equals, so elements must be non-null.
			for(Object item : listaObj){
				if (item.equals(obj)){
					return true;
				}
			}
		return false;
	}
}
