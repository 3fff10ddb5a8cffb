package cl.talvorix.custom.paneles.agregarEditar.registroFuentes;

import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;

public class DuplicarRegistroFuentes {

    /**
     * Returns a new instance so dialog edits never touch the original until the caller accepts.
     * Only these four properties are copied.
     */
    public static RegistroTerrenoGabinete duplicar(RegistroTerrenoGabinete original) {
        RegistroTerrenoGabinete copia = new RegistroTerrenoGabinete();
        copia.setResponsableRegistroTerreno(original.getResponsableRegistroTerreno());
        copia.setFechaRegistroTerreno(original.getFechaRegistroTerreno());
        copia.setResponsableRegistroGabinete(original.getResponsableRegistroGabinete());
        copia.setFechaRegistroGabinete(original.getFechaRegistroGabinete());
        return copia;
        
    }

}
