/*
 * Maps a site typology label to a code from 1 to 11, ignoring letter case; unknown labels give 0.
 */
package alsarex;

public class IdentificaTipologia {


     /**
      * Accented and slash-separated labels must match character for character apart from case,
      * e.g. "ritual/ceremonial" gives 9 while "Ritual-Ceremonial" gives 0. A null label throws
      * NullPointerException.
      */
     public int identificaTipologia (String tipologia){
        int id=0;

        if (tipologia.equalsIgnoreCase("Administrativo")){

            id=1;
        }
         if (tipologia.equalsIgnoreCase("Basural")){

            id=2;
        }
        if (tipologia.equalsIgnoreCase("Defensivo")){

            id=3;
        }
        if (tipologia.equalsIgnoreCase("Domestico/Habitacional")){

            id=4;
        }
        if (tipologia.equalsIgnoreCase("Funerario")){

            id=5;
        }

        if (tipologia.equalsIgnoreCase("Indeterminado")){

            id=6;
        }

        if (tipologia.equalsIgnoreCase("Manifestación cultural compleja")){

            id=7;
        }

        if (tipologia.equalsIgnoreCase("Productivo")){

            id=8;
        }

        if (tipologia.equalsIgnoreCase("Ritual/Ceremonial")){

            id=9;
        }

        if (tipologia.equalsIgnoreCase("Vialidad/Transporte histórico o prehispanico")){
            id=10;
        }
    
          if (tipologia.equalsIgnoreCase("Sin información")){

            id=11;
        }


        return id;
    }
}
