/*
 * Maps a Chilean region's full Spanish name to a numeric code, ignoring letter case only; accents
 * and punctuation, such as the backquote in O`higgins, must match exactly, and an unknown name
 * yields 0.
 */
package alsarex;

public class IdentificaRegion {
    
    /**
     * The checks are not in code order: Región Metropolitana gives 7 and Región de Arica y
     * Parinacota gives 1 though both are tested last. Names are distinct, so at most one if fires;
     * a null region throws NullPointerException.
     */
    public int identificaRegion (String region){
        int id=0;
        
        if (region.equalsIgnoreCase("Región de Tarapacá")){
            
            id=2;
        }

        if (region.equalsIgnoreCase("Región de Antofagasta")){

            id=3;
        }
        if (region.equalsIgnoreCase("Región de Atacama")){

            id=4;
        }
        if (region.equalsIgnoreCase("Región de Coquimbo")){

            id=5;
        }

        if (region.equalsIgnoreCase("Región de Valparaíso")){

            id=6;
        }

        if (region.equalsIgnoreCase("Región del Libertador General Bernardo O`higgins")){

            id=8;
        }

        if (region.equalsIgnoreCase("Región del Maule")){

            id=9;
        }

        if (region.equalsIgnoreCase("Región del Bío-Bío")){

            id=10;
        }

        if (region.equalsIgnoreCase("Región de la Araucanía")){

            id=11;
        }

        if (region.equalsIgnoreCase("Región de los Lagos")){

            id=13;
        }

        if (region.equalsIgnoreCase("Región Aisén del General Carlos Ibañez del Campo")){
            id=14;
        }

        if (region.equalsIgnoreCase("Región de Magallanes y de la Antártica Chilena")){
            id=15;
        }


        if (region.equalsIgnoreCase("Región Metropolitana")){
            id=7;
        }

        if (region.equalsIgnoreCase("Región de los Ríos")){

            id=12;
        }

        if (region.equalsIgnoreCase("Región de Arica y Parinacota")){
            id=1;
        }

        

        return id;
    }

}
