/*
 * Maps TIPO_TRANSFORMACION_DATUM to a JPA entity with a generated integer key, a text column of
 * the same name and the inverse side of the link that ObtencionCoordenadas owns. Only findAll is
 * declared. The class has no explicit constructors, so the provider uses the implicit no-argument
 * one. It does not override equals or hashCode, so two instances are equal only when they are the
 * same object. Loading prints a line, and removal increments the shared delete counter in Arqueo.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_TRANSFORMACION_DATUM")
@NamedQueries({
    @NamedQuery(name = "TipoTransformacionDatum.findAll", query = "SELECT t FROM TipoTransformacionDatum t")})
public class TipoTransformacionDatum implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_TIPO_TRANSFORMACION_DATUM")
    private Integer idTipoTransformacionDatum;
    // mappedBy names the tipoTransformacionDatum field in ObtencionCoordenadas, which holds the
    // foreign key. Only the value on that side is stored.
    @OneToMany(mappedBy = "tipoTransformacionDatum")
    private Collection<ObtencionCoordenadas> obtencionCoordenadasCollection;
    @Column(name = "TIPO_TRANSFORMACION_DATUM")
    private String tipoTransformacionDatum;

    public Integer getIdTipoTransformacionDatum() {
        return idTipoTransformacionDatum;
    }

    public void setIdTipoTransformacionDatum(Integer idTipoTransformacionDatum) {
        this.idTipoTransformacionDatum = idTipoTransformacionDatum;
    }

    public String getTipoTransformacionDatum() {
        return tipoTransformacionDatum;
    }

    public void setTipoTransformacionDatum(String tipoTransformacionDatum) {
        this.tipoTransformacionDatum = tipoTransformacionDatum;
    }

    public Collection<ObtencionCoordenadas> getObtencionCoordenadasCollection() {
        return obtencionCoordenadasCollection;
    }

    public void setObtencionCoordenadasCollection(Collection<ObtencionCoordenadas> obtencionCoordenadasCollection) {
        this.obtencionCoordenadasCollection = obtencionCoordenadasCollection;
    }

    @PreRemove
    public void antesRemover() {
        // Reads and bumps the same static counter that the other entities use, so the printed
        // numbers run across every entity type removed.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!" );
    }
}
