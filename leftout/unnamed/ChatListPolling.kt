// Left out of the build from src/main/java/unnamed/ChatListPolling.kt: rooms refresh in pollRecentChats; neither a rooms call (fetchRoomsSuspend) nor a fetchedRooms list exists in the repository, the API or ChatListFragment
                // Rooms load in a child coroutine so the offer scan below does not wait on them,
                // and the list is then redrawn from the latest allChats.
                launch { 
                    // isAdded is checked inside the child coroutine, so a fragment that was
                    // detached before the coroutine starts makes no rooms call.
                    if (isAdded) {
                        val roomsResult = repository.fetchRoomsSuspend()
                        if (roomsResult.isSuccess) {
                            // A success that carries null still resets fetchedRooms to an empty
                            // list, while a failure keeps the previous rooms and skips the redraw.
                            fetchedRooms = roomsResult.getOrNull() ?: emptyList()
                            updateChatList(allChats)
                        }
                    }
                }
                
