package app.home.post.viewmodel

import app.data.posts.DatabasePostItem

/**
 * Class to remove item from database.
 */
class RemoveElementJob(private val viewModel: PostViewModel, private val element: DatabasePostItem) {

    /**
     * Removes the element through the file saver, selects it and deletes it from the element database.
     */
    suspend fun run() {
        viewModel.fileSaver.removeElement(element)
        viewModel.selectedElement = element
        viewModel.elementDao.deleteElement(element)
    }
}
