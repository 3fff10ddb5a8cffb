/*
 * Maps a Spanish label for a kind of immovable archaeological evidence to a code from 1 to 14,
 * ignoring letter case; an unknown label yields 0.
 */
package alsarex;

public class IdentificaEvidenciaInmueble {

    /**
     * Having a return type makes this an ordinary method despite sharing the class name, so it is
     * called on an instance. The ifs test distinct labels, so at most one matches; e.g. "conchal"
     * gives 2. A null argument throws NullPointerException.
     */
    public int IdentificaEvidenciaInmueble(String evidencia) {
        int id = 0;

        if (evidencia.equalsIgnoreCase("Arte rupestre")) {
            id = 1;
        }
        if (evidencia.equalsIgnoreCase("Conchal")) {
            id = 2;
        }
        if (evidencia.equalsIgnoreCase("Estructura administrativa")) {
            id = 3;
        }
        if (evidencia.equalsIgnoreCase("Estructura defensiva")) {
            id = 4;
        }
        if (evidencia.equalsIgnoreCase("Estructura demarcatoria")) {
            id = 5;
        }
        if (evidencia.equalsIgnoreCase("Estructura habitacional")) {
            id = 6;
        }
         if (evidencia.equalsIgnoreCase("Estructura o rasgo fúnebre")) {
            id = 7;
        }
          if (evidencia.equalsIgnoreCase("Estructura productiva")) {
            id = 8;
        }
             if (evidencia.equalsIgnoreCase("Estructura ritual/ceremonial")) {
            id = 9;
        }
             if (evidencia.equalsIgnoreCase("Estructura vial o de transporte")) {
            id = 10;
        }
               if (evidencia.equalsIgnoreCase("Piedra tacita")) {
            id = 11;
        }
               if (evidencia.equalsIgnoreCase("Rasgo discreto")) {
            id = 12;
        }
                if (evidencia.equalsIgnoreCase("Otro")) {
            id = 13;
        }
                if (evidencia.equalsIgnoreCase("Sin evidencia registrada")) {
            id = 14;
        }
                



        return id;
    }
}
