/*
 * Pairs an integer entity with a shortcut source and exposes that source's action type, which is
 * read once at construction.
 */
package us.zoom.proguard

data class AppShortcutActionBO<T : ActionTypeSource>(val entity: Int, val oneChatAppShortcut: T) {
    companion object {
        const val TYPE_DIALOG = "dialog"
        const val TYPE_COMMAND = "command"

        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
    }

    val actionType = oneChatAppShortcut.actionType
}
