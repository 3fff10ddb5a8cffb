/*
 * Maps each row of PERIODO_ESPECIFICO to an entity that pairs a text period with a many-to-one
 * link to Descripcion through ID_DESCRIPCION. One constructor fills only the text and another only
 * the id; the provider uses the no-argument one. equals and hashCode depend only on the generated
 * id. Load and remove callbacks log to standard output, and the remove callback also advances
 * Arqueo.cuentaDelete.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "PERIODO_ESPECIFICO")
@NamedQueries({
    @NamedQuery(name = "PeriodoEspecifico.findAll", query = "SELECT p FROM PeriodoEspecifico p")
    , @NamedQuery(name = "PeriodoEspecifico.findByIdPeriodoEspecifico", query = "SELECT p FROM PeriodoEspecifico p WHERE p.idPeriodoEspecifico = :idPeriodoEspecifico")
    , @NamedQuery(name = "PeriodoEspecifico.findByPeriodoEspecifico", query = "SELECT p FROM PeriodoEspecifico p WHERE p.periodoEspecifico = :periodoEspecifico")})
public class PeriodoEspecifico implements Serializable {
    private static final long serialVersionUID = 1L;
    // IDENTITY generation means the database assigns the key during the insert, so a newly built
    // instance holds null here.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_PERIODO_ESPECIFICO")
    private Integer idPeriodoEspecifico;
    @Column(name = "PERIODO_ESPECIFICO")
    private String periodoEspecifico;
    // The join column has the same name on both tables. The Descripcion object is written through
    // its ID_DESCRIPCION value and is eagerly fetched by default.
    @JoinColumn(name = "ID_DESCRIPCION", referencedColumnName = "ID_DESCRIPCION")
    @ManyToOne
    private Descripcion descripcion;

    public PeriodoEspecifico() {
    }

    // Goes through the setter and leaves the id null. Until the database assigns a key, this
    // instance equals any other id-less PeriodoEspecifico.
    public PeriodoEspecifico(String periodoEspecifico) {
        setPeriodoEspecifico(periodoEspecifico);
    }

    // Takes the key directly, so the result compares equal to the stored row with that id.
    public PeriodoEspecifico(Integer idPeriodo) {
        this.idPeriodoEspecifico = idPeriodo;
    }

    public String getPeriodoEspecifico() {
        return periodoEspecifico;
    }

    public void setPeriodoEspecifico(String periodo) {
        this.periodoEspecifico = periodo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: an id of 40 hashes to 40, and a null id hashes to 0.
        hash += (idPeriodoEspecifico != null ? idPeriodoEspecifico.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof PeriodoEspecifico)) {
            return false;
        }
        PeriodoEspecifico other = (PeriodoEspecifico) object;
        // Fails when exactly one id is null or when both are set but differ. Two null ids pass.
        if ((this.idPeriodoEspecifico == null && other.idPeriodoEspecifico != null) 
                || (this.idPeriodoEspecifico != null && !this.idPeriodoEspecifico.equals(other.idPeriodoEspecifico))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so id 12 ends the text with "[idPeriodo=12]".
        return "cl.talvorix.arqueo.peristencia.Periodo[idPeriodo=" + idPeriodoEspecifico + "]";
    }

    public Integer getIdPeriodoEspecifico() {
        return idPeriodoEspecifico;
    }

    public void setIdPeriodoEspecifico(Integer idPeriodoEspecifico) {
        this.idPeriodoEspecifico = idPeriodoEspecifico;
    }

    public Descripcion getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(Descripcion descripcion) {
        this.descripcion = descripcion;
    }
    
    // Before removal, prints the pre-increment value of the shared counter and then increments it.
    @PreRemove
    public void antesRemover() {
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
    }
    
    // Invoked once the provider has loaded the state; it prints the class name and nothing else.
    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!");
    }

    
}
