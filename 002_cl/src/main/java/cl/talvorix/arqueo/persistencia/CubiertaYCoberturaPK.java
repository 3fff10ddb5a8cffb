/*
 * Embeddable composite key holding the three integer id columns for CubiertaYCobertura. Equality
 * compares all three fields, and the hash is their plain sum. Because the fields are primitive
 * ints, unset ids read as 0, so two freshly built keys compare equal.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.PreRemove;

@Embeddable
public class CubiertaYCoberturaPK implements Serializable {
    /**
     * Declared non-optional; as a primitive this field can never be null and defaults to 0.
     */
    @Basic(optional = false)
    @Column(name = "ID_COBERTURA_ESPACIAL_VEGETACIONAL")
    private int idCoberturaEspacialVegetacional;
    @Basic(optional = false)
    @Column(name = "ID_CUBIERTA_VEGETACIONAL")
    private int idCubiertaVegetacional;
    @Basic(optional = false)
    @Column(name = "ID_DESCRIPCION_AMBIENTAL")
    private int idDescripcionAmbiental;
    
    public CubiertaYCoberturaPK() {
    }
    
	/**
	 * Sets all three parts at once, in the order cobertura, cubierta, descripcion ambiental;
	 * swapping arguments of the same type compiles without error.
	 */
	public CubiertaYCoberturaPK(int idCoberturaEspacialVegetacional,
			int idCubiertaVegetacional, int idDescripcionAmbiental) {
		this.idCoberturaEspacialVegetacional = idCoberturaEspacialVegetacional;
		this.idCubiertaVegetacional = idCubiertaVegetacional;
		this.idDescripcionAmbiental = idDescripcionAmbiental;
	}

	public int getIdCoberturaEspacialVegetacional() {
		return idCoberturaEspacialVegetacional;
	}

	public void setIdCoberturaEspacialVegetacional(int idCoberturaEspacialVegetacional) {
		this.idCoberturaEspacialVegetacional = idCoberturaEspacialVegetacional;
	}

	public int getIdCubiertaVegetacional() {
		return idCubiertaVegetacional;
	}

	public void setIdCubiertaVegetacional(int idCubiertaVegetacional) {
		this.idCubiertaVegetacional = idCubiertaVegetacional;
	}

	public int getIdDescripcionAmbiental() {
		return idDescripcionAmbiental;
	}

	public void setIdDescripcionAmbiental(int idDescripcionAmbiental) {
		this.idDescripcionAmbiental = idDescripcionAmbiental;
	}

	@Override
	public int hashCode() {
		// Summing lets different keys share a hash, for example (1,2,3) and (3,2,1) both give 6,
		// which is allowed because equals still checks each field; the sum wraps on int overflow.
		int hash = 0;
		hash += idCoberturaEspacialVegetacional;
		hash += idCubiertaVegetacional;
		hash += idDescripcionAmbiental;
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof CubiertaYCoberturaPK)) {
			return false;
		}
		CubiertaYCoberturaPK other = (CubiertaYCoberturaPK) object;
		if (this.idCoberturaEspacialVegetacional != other.idCoberturaEspacialVegetacional) {
			return false;
		}
		if (this.idCubiertaVegetacional != other.idCubiertaVegetacional) {
			return false;
		}
		if (this.idDescripcionAmbiental != other.idDescripcionAmbiental) {
			return false;
		}
		return true;
	}
	
	@PreRemove
	public void antesRemover() {
		// Same counter print as the entity's removal callback, including the post-increment.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
	}
	
}
