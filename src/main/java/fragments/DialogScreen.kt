package fragments

open class DialogScreen : Fragment() {
    var showsDialog = true
}
